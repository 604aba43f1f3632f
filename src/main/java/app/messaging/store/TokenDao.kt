package app.messaging.store

import com.tordazo.messaging.data.db.TokenEntity

/**
 * getToken may return null, so callers must handle a missing token.
 */
interface TokenDao {
    suspend fun saveToken(token: TokenEntity)

    fun getToken(): TokenEntity?
}
