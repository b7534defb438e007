/*
 * Declares a predicate that decides whether a ButtonInfo passes.
 */
package app.passthrough;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.ButtonInfo;

/**
 * 按钮过滤
 */
public interface ButtonFilter {
    boolean test(ButtonInfo buttonInfo);
}
