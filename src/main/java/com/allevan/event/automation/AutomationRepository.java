package com.allevan.event.automation;

import dm.d_2;

import gp.c1_2;

public interface AutomationRepository {
    Automation findAutomation(Automation.Key key);

    /**
     * This is continuation-passing, so the return value may be the suspension marker instead of a
     * result.
     */
    Object runAutomation(Automation automation, d_2<? super c1_2> continuation);
}
