/*
 * Holds the sign-in rule text as parsed; it is null if the reply has no rule key.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * The sign-in rule text.
 */
public class SignRuleBean implements Serializable {

    private String rule;

    public String getRule() {
        return rule;
    }
}
