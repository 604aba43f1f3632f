@file:OptIn(KoinInternalApi::class)

package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import kotlin.reflect.KClass as ViewModelClass
import org.koin.androidx.viewmodel.ViewModelParameter as ViewModelParams
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder as ParamsDefinition
import org.koin.core.qualifier.Qualifier as QualifierHolder
import org.koin.core.scope.Scope

fun <T : ViewModel> koinViewModelFactory(
  owner: ViewModelStoreOwner,
  clazz: ViewModelClass<T>,
  qualifier: QualifierHolder?,
  params: (() -> ParamsDefinition)?,
  state: (() -> Bundle)?,
  scope: Scope
): ViewModelProvider.Factory {
  // A SavedStateOwner is passed only when a state supplier is given and the owner implements it;
  // otherwise that slot is null.
  return scope.pickFactory(
    ViewModelParams(
      clazz,
      qualifier,
      state,
      params,
      owner,
      if (state != null && owner is SavedStateOwner) owner else null
    )
  )
}
