package com.selvizo.yibei.view.activity;

/**
 * The team page of the "url" extra, shown as the player screen shows its page.
 */
public class QiuDuiDetailsActivity extends QiuYuanDetailsActivity {
}
