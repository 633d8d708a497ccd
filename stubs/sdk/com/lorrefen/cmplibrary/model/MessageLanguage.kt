// Stand-in for the consent-management library's message languages (no registry serves that library).
package com.lorrefen.cmplibrary.model

enum class MessageLanguage {
    ENGLISH,
}
