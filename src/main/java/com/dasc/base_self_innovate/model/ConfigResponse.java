/*
 * Holds the server configuration part, which UserStore stores and restores as JSON.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.ConfigVo;

/**
 * The server configuration loaded at sign-in.
 */
public class ConfigResponse {
    /**
     * Null when the stored config is empty.
     */
    private ConfigVo configVo;

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public void setConfigVo(ConfigVo configVo) {
        this.configVo = configVo;
    }
}
