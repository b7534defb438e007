/*
 * Defines object identifier constants by extending one root arc. Each constant calls branch on a
 * parent, so its dotted value is the parent's value plus one more component. Interface fields are
 * implicitly public, static and final and are initialized in declaration order. A parent must
 * therefore be declared before any constant that branches from it, and moving a child above its
 * parent becomes an illegal forward reference.
 */
package oids;

import asn1.ObjectIdentifier;

/**
 * 对象标识符（OID）常量。
 */
public interface OidConstants {
    // 根标识符
    ObjectIdentifier rootOid = new ObjectIdentifier("2.16.840.1.101.3.4");

    // rootOid.2 分支
    ObjectIdentifier nistAlgorithms = rootOid.branch("2");
    /**
     * Its path is rootOid then .2.1, which is the same path sha256Oid gets below.
     */
    ObjectIdentifier nistHashAlgorithms = nistAlgorithms.branch("1");

    /**
     * These hang directly off nistAlgorithms, not nistHashAlgorithms. sha256Oid is
     * 2.16.840.1.101.3.4.2.1, and shake128Oid ends in .2.11.
     */
    ObjectIdentifier sha256Oid = nistAlgorithms.branch("1");
    ObjectIdentifier sha384Oid = nistAlgorithms.branch("2");
    ObjectIdentifier sha512Oid = nistAlgorithms.branch("3");
    ObjectIdentifier sha224Oid = nistAlgorithms.branch("4");
    ObjectIdentifier sha512_224Oid = nistAlgorithms.branch("5");
    ObjectIdentifier sha512_256Oid = nistAlgorithms.branch("6");
    ObjectIdentifier sha3_224Oid = nistAlgorithms.branch("7");
    ObjectIdentifier sha3_256Oid = nistAlgorithms.branch("8");
    ObjectIdentifier sha3_384Oid = nistAlgorithms.branch("9");
    ObjectIdentifier sha3_512Oid = nistAlgorithms.branch("10");
    ObjectIdentifier shake128Oid = nistAlgorithms.branch("11");

    // rootOid.1 分支
    ObjectIdentifier hashAlgorithmsRoot = rootOid.branch("1");
    /**
     * hashAlgorithmsRoot and nistAesOid both call rootOid.branch("1"), so these two groups share
     * the prefix 2.16.840.1.101.3.4.1. For example, sigAlgorithms and nistAesEcbOid both end in
     * .1.1.
     */
    ObjectIdentifier sigAlgorithms = hashAlgorithmsRoot.branch("1");
    ObjectIdentifier dsaWithSha2Oid = hashAlgorithmsRoot.branch("2");
    ObjectIdentifier dsaWithSha3Oid = hashAlgorithmsRoot.branch("3");
    ObjectIdentifier ecdsaWithSha2Oid = hashAlgorithmsRoot.branch("4");
    ObjectIdentifier ecdsaWithSha3Oid = hashAlgorithmsRoot.branch("5");
    ObjectIdentifier rsaWithSha2Oid = hashAlgorithmsRoot.branch("6");
    ObjectIdentifier rsaWithSha3Oid = hashAlgorithmsRoot.branch("7");

    ObjectIdentifier aesOid = hashAlgorithmsRoot.branch("21");
    ObjectIdentifier aesCbcOid = hashAlgorithmsRoot.branch("22");
    ObjectIdentifier aesCfbOid = hashAlgorithmsRoot.branch("23");
    ObjectIdentifier aesOfbOid = hashAlgorithmsRoot.branch("24");
    ObjectIdentifier aesCtrOid = hashAlgorithmsRoot.branch("25");
    /**
     * Example: aesGcmOid appends 26 to hashAlgorithmsRoot, giving 2.16.840.1.101.3.4.1.26.
     */
    ObjectIdentifier aesGcmOid = hashAlgorithmsRoot.branch("26");
    ObjectIdentifier aesCcmOid = hashAlgorithmsRoot.branch("27");

    /**
     * The numbering jumps from 27 to 41, and no components in between are defined here.
     */
    ObjectIdentifier aesWrapOid = hashAlgorithmsRoot.branch("41");
    ObjectIdentifier aesWrapPadOid = hashAlgorithmsRoot.branch("42");
    ObjectIdentifier aesWrapGcmOid = hashAlgorithmsRoot.branch("43");
    ObjectIdentifier aesWrapCcmOid = hashAlgorithmsRoot.branch("44");

    ObjectIdentifier aesKeyWrapOid = hashAlgorithmsRoot.branch("45");
    ObjectIdentifier aesKeyWrapPadOid = hashAlgorithmsRoot.branch("46");
    ObjectIdentifier aesKwpOid = hashAlgorithmsRoot.branch("47");

    // rootOid.1 分支
    ObjectIdentifier nistAesOid = rootOid.branch("1");
    /**
     * nistAesEcbOid is 2.16.840.1.101.3.4.1.1, and nistAesCfbOid ends in .1.4.
     */
    ObjectIdentifier nistAesEcbOid = nistAesOid.branch("1");
    /**
     * Traced through the branches, nistAesCbcOid is 2.16.840.1.101.3.4.1.2, the same path as
     * dsaWithSha2Oid.
     */
    ObjectIdentifier nistAesCbcOid = nistAesOid.branch("2");
    ObjectIdentifier nistAesOfbOid = nistAesOid.branch("3");
    ObjectIdentifier nistAesCfbOid = nistAesOid.branch("4");
}
