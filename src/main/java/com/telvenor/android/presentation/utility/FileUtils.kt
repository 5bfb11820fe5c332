package com.telvenor.android.presentation.utility

import java.util.Locale

/**
 * Tells the kind of an attachment from its path or URL, by the extension after the last dot.
 */
class FileUtils {

    enum class FileType {
        IMAGE, AUDIO, VIDEO, PDF, DOC, EXCEL
    }

    companion object {

        /**
         * Null for a null path or an extension none of the types knows, e.g. "a/b.JPG" gives
         * IMAGE and "a/b.txt" gives null.
         */
        fun getFileTypeFromPath(path: String?): FileType? {
            val extension = path?.substringAfterLast("/")?.substringAfterLast(".", "")
                ?.lowercase(Locale.ROOT) ?: return null
            return when (extension) {
                "jpg", "jpeg", "png", "gif", "bmp", "webp" -> FileType.IMAGE
                "mp3", "wav", "aac", "m4a", "amr", "ogg" -> FileType.AUDIO
                "mp4", "3gp", "mkv", "avi", "mov", "webm" -> FileType.VIDEO
                "pdf" -> FileType.PDF
                "doc", "docx" -> FileType.DOC
                "xls", "xlsx" -> FileType.EXCEL
                else -> null
            }
        }
    }
}
