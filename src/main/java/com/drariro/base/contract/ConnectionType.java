package com.drariro.base.contract;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义 Connection Type 常量，可以按位进行配置。
 *
 * <p>{@link #BR} 表示使用传统蓝牙连接 <br/>
 * {@link #BLE} 表示使用蓝牙低功耗连接 <br/>
 * {@link #WIFI} 表示使用 Wi-Fi 连接 <br/>
 **/
@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface ConnectionType {

    /**
     * Values are distinct bits so types can be OR-ed together, e.g. BR | WIFI = 5.
     */
    int BR = 1;

    int BLE = 2;

    int WIFI = 4;
}
