// Stand-in for the consent-management library's configuration (no registry serves that library).
// The consent service it would configure is not rebuilt, so it holds no values.
package com.lorrefen.cmplibrary.model.exposed

class SpConfig internal constructor()
