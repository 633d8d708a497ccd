// Stand-in for the consent-management library's user action on a consent view (no registry
// serves that library). The app only passes it through.
package com.lorrefen.cmplibrary.model

interface ConsentAction
