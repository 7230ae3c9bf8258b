package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * Posted on EventBus when the login state changes.
 */
public class MessageEvent {
}
