package com.cy.yyjia.mobilegameh5.dxyx.activity;

/**
 * The user's orders: OpenActivity's order tabs (it is started without "open_sort").
 */
public class OrderDisplayActivity extends OpenActivity {
}
