/*
 * Holds two mutable flags, both off by default, that choose which test scripts
 * CylalixUtil.addTestScripts appends.
 */
package cylalix

data class CylalixTestParams(
    var addVerificationScript: Boolean = false,
    var addComplianceScript: Boolean = false
) {
    override fun toString(): String {
        return "CYLALIXTestParams(addVerificationScript=$addVerificationScript, addComplianceScript=$addComplianceScript)"
    }
}
