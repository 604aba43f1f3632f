package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import parameters.ParamsDefinition
import qualifier.QualifierHolder
import reflection.ViewModelClass
import resolver.ViewModelParams
import resolver.ViewModelResolver
import savedstate.SavedStateOwner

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
  return ViewModelResolver.resolveViewModel(
    scope, ViewModelParams(
      clazz,
      qualifier,
      state,
      params,
      owner,
      if (state != null && owner is SavedStateOwner) owner else null
    )
  )
}
