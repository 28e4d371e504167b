package com.Brirofen.recipes;

/**
 * This module has no data-binding layouts, so the mapper maps nothing: the library's empty mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
