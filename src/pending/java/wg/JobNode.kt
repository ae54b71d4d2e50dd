/*
 * Declares z1_2 as an internal abstract subclass of e2_2, with no members.
 */
package wg

internal abstract class z1_2 : e2_2()
