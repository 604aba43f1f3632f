package com.tordazo.messaging.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.messaging.store.EventDao
import app.messaging.store.TokenDao
import com.tordazo.messaging.utils.Converters

/**
 * The messaging SDK's own database (events waiting for upload, last registered config). Room's
 * annotation processor is not run in this build: MainDatabase_Impl is written by hand.
 */
@Database(entities = [EventEntity::class, TokenEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class MainDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    abstract fun tokenDao(): TokenDao

    companion object {
        @Volatile
        private var instance: MainDatabase? = null

        fun getInstance(context: Context): MainDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MainDatabase::class.java,
                    "tordazo_messaging.db"
                ).build().also { instance = it }
            }
        }
    }
}
