/*
 * Declares a tree of object identifiers rooted at 1.3.36.3. Each one is built by calling branch
 * with a dotted suffix on ROOT or on an earlier constant, and the digits in each name retrace the
 * suffixes applied from ROOT.
 */
package app.oid2;

import oid.ObjectIdentifier;

public interface OidConstants {
    /**
     * Interface fields are implicitly public static final and are initialized in textual order, so
     * a parent must be declared before any constant that branches from it; a forward reference
     * would not compile.
     */
    ObjectIdentifier ROOT = new ObjectIdentifier("1.3.36.3");
    ObjectIdentifier BRANCH_2_1 = ROOT.branch("2.1");
    ObjectIdentifier BRANCH_2_2 = ROOT.branch("2.2");
    ObjectIdentifier BRANCH_2_3 = ROOT.branch("2.3");
    ObjectIdentifier BRANCH_3_1 = ROOT.branch("3.1");
    ObjectIdentifier BRANCH_3_1_2 = BRANCH_3_1.branch("2");
    ObjectIdentifier BRANCH_3_1_3 = BRANCH_3_1.branch("3");
    ObjectIdentifier BRANCH_3_1_4 = BRANCH_3_1.branch("4");
    ObjectIdentifier BRANCH_3_2 = ROOT.branch("3.2");
    ObjectIdentifier BRANCH_3_2_1 = BRANCH_3_2.branch("1");
    ObjectIdentifier BRANCH_3_2_2 = BRANCH_3_2.branch("2");
    /**
     * Built from ROOT with a three-part suffix rather than from BRANCH_3_2, so it does not depend
     * on that constant; the fourteen constants below all hang off BRANCH_3_2_8_1_1.
     */
    ObjectIdentifier OID_3_2_8 = ROOT.branch("3.2.8");
    ObjectIdentifier BRANCH_3_2_8_1 = OID_3_2_8.branch("1");
    ObjectIdentifier BRANCH_3_2_8_1_1 = BRANCH_3_2_8_1.branch("1");
    ObjectIdentifier BRANCH_3_2_8_1_1_1 = BRANCH_3_2_8_1_1.branch("1");
    ObjectIdentifier BRANCH_3_2_8_1_1_2 = BRANCH_3_2_8_1_1.branch("2");
    ObjectIdentifier BRANCH_3_2_8_1_1_3 = BRANCH_3_2_8_1_1.branch("3");
    ObjectIdentifier BRANCH_3_2_8_1_1_4 = BRANCH_3_2_8_1_1.branch("4");
    ObjectIdentifier BRANCH_3_2_8_1_1_5 = BRANCH_3_2_8_1_1.branch("5");
    ObjectIdentifier BRANCH_3_2_8_1_1_6 = BRANCH_3_2_8_1_1.branch("6");
    ObjectIdentifier BRANCH_3_2_8_1_1_7 = BRANCH_3_2_8_1_1.branch("7");
    ObjectIdentifier BRANCH_3_2_8_1_1_8 = BRANCH_3_2_8_1_1.branch("8");
    ObjectIdentifier BRANCH_3_2_8_1_1_9 = BRANCH_3_2_8_1_1.branch("9");
    ObjectIdentifier BRANCH_3_2_8_1_1_10 = BRANCH_3_2_8_1_1.branch("10");
    ObjectIdentifier BRANCH_3_2_8_1_1_11 = BRANCH_3_2_8_1_1.branch("11");
    ObjectIdentifier BRANCH_3_2_8_1_1_12 = BRANCH_3_2_8_1_1.branch("12");
    ObjectIdentifier BRANCH_3_2_8_1_1_13 = BRANCH_3_2_8_1_1.branch("13");
    ObjectIdentifier BRANCH_3_2_8_1_1_14 = BRANCH_3_2_8_1_1.branch("14");

}
