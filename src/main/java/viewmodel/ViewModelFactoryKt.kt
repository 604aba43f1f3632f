@file:OptIn(KoinInternalApi::class)

package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun <T : ViewModel> koinViewModelFactory(
  owner: ViewModelStoreOwner,
  clazz: KClass<T>,
  qualifier: Qualifier?,
  params: (() -> ParametersHolder)?,
  state: (() -> Bundle)?,
  scope: Scope
): ViewModelProvider.Factory {
  // A SavedStateRegistryOwner is passed only when a state supplier is given and the owner implements it;
  // otherwise that slot is null.
  return scope.pickFactory(
    ViewModelParameter(
      clazz,
      qualifier,
      state,
      params,
      owner,
      if (state != null && owner is SavedStateRegistryOwner) owner else null
    )
  )
}
