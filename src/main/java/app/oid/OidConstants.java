/*
 * Defines a fixed set of m_2 constants, each obtained once at interface initialization by calling
 * u on ROOT_OID with a dotted suffix such as "31.1" or "36.0".
 */
package app.oid;

import f4.m_2;

// Object identifiers branched from the 1.2.643.2.2 arc.
public interface OidConstants {
    /**
     * Interface fields are initialized in declaration order, so ROOT_OID must stay above every
     * field that calls u on it; placed lower, it would still be null when those calls run and
     * initialization would fail with a NullPointerException.
     */
    public static final m_2 ROOT_OID = new m_2("1.2.643.2.2");
    public static final m_2 OID_9 = ROOT_OID.u("9");
    public static final m_2 OID_10 = ROOT_OID.u("10");
    public static final m_2 OID_21 = ROOT_OID.u("21");
    public static final m_2 OID_31_1 = ROOT_OID.u("31.1");
    public static final m_2 OID_31_2 = ROOT_OID.u("31.2");
    public static final m_2 OID_31_3 = ROOT_OID.u("31.3");
    public static final m_2 OID_31_4 = ROOT_OID.u("31.4");
    public static final m_2 OID_20 = ROOT_OID.u("20");
    public static final m_2 OID_19 = ROOT_OID.u("19");
    public static final m_2 OID_4 = ROOT_OID.u("4");
    public static final m_2 OID_3 = ROOT_OID.u("3");
    public static final m_2 OID_30_1 = ROOT_OID.u("30.1");
    public static final m_2 OID_32_2 = ROOT_OID.u("32.2");
    public static final m_2 OID_32_3 = ROOT_OID.u("32.3");
    public static final m_2 OID_32_4 = ROOT_OID.u("32.4");
    public static final m_2 OID_32_5 = ROOT_OID.u("32.5");
    public static final m_2 OID_33_1 = ROOT_OID.u("33.1");
    public static final m_2 OID_33_2 = ROOT_OID.u("33.2");
    public static final m_2 OID_33_3 = ROOT_OID.u("33.3");
    public static final m_2 OID_35_1 = ROOT_OID.u("35.1");
    public static final m_2 OID_35_2 = ROOT_OID.u("35.2");
    public static final m_2 OID_35_3 = ROOT_OID.u("35.3");
    public static final m_2 OID_36_0 = ROOT_OID.u("36.0");
    public static final m_2 OID_36_1 = ROOT_OID.u("36.1");
    public static final m_2 OID_36_0_COPY = ROOT_OID.u("36.0");
    public static final m_2 OID_36_1_COPY = ROOT_OID.u("36.1");
}
