/*
 * Measures and empties the internal cache folder and, when present, the external one; the size
 * counts every file under both.
 */
package com.obnevel.youqiplatform.app.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache folders: their size as text, and clearing them.
 */
object CacheManager {
    /**
     * externalCacheDir is null when there is no external storage, and listOfNotNull leaves it out.
     */
    private fun folders(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun totalCacheSize(context: Context): String {
        val bytes = folders(context).sumOf { dir -> dir.walkBottomUp().filter(File::isFile).sumOf(File::length) }
        return when {
            bytes < 1024 -> "${bytes}B"
            // For example, 1536 bytes gives "1.50KB"; Locale.US keeps the decimal point a dot.
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
            else -> String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024))
        }
    }

    fun clearCache(context: Context) {
        // Deletes what each folder holds but keeps the folders themselves.
        folders(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
