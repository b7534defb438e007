/*
 * Stands in for the vendor sign-in SDK's ButtonInfo, a button of a server pass-through error
 * dialog. ButtonFilter only takes it as a parameter, so it holds nothing.
 */
package com.xiaomi.accountsdk.account.serverpassthrougherror.data;

public class ButtonInfo {
}
