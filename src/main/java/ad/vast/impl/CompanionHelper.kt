/*
 * Declares an internal class in ad.vast.impl with no members or behavior.
 */
package ad.vast.impl

internal class CompanionHelper {

}
