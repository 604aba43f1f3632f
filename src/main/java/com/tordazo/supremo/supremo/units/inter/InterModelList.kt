/*
 * Declares an internal AdUnitList subclass over the given units, adding nothing of its own.
 */
package com.tordazo.supremo.supremo.units.inter

import com.tordazo.supremo.supremo.model.AdUnitList
import com.tordazo.supremo.supremo.model.AdUnitModel

internal class InterModelList(innerList: List<AdUnitModel>) : AdUnitList(innerList)
