package com.selvizo.yibei.view.activity;

/**
 * The court page of the "url" extra, shown as the player screen shows its page.
 */
public class QiuGuanXqActivity extends QiuYuanDetailsActivity {
}
