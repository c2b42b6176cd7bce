package ch.garrenia.zeiterfassung.repository.worker

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Classes with a committed adapter are read through it; every other class through reflection.
 */
fun createMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
