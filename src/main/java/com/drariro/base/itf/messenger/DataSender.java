package com.drariro.base.itf.messenger;

import androidx.annotation.Keep;

/**
 * 传输数据的方法。
 */
@Keep
public interface DataSender {

    /**
     * 发送数据的方法。
     * @param data 调用者发送的数据
     * @return 用来表示状态，具体含义参考实现方法。
     */
    int send(byte[] data);
}
