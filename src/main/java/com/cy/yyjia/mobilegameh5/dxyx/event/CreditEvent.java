package com.cy.yyjia.mobilegameh5.dxyx.event;

/**
 * Posted on EventBus after a sign-in changed the user's credit and experience (already stored in
 * SPModel; subscribers read them from there).
 */
public class CreditEvent {
}
