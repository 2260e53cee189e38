package com.telmeno.core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面的基类
 */
public class BaseActivity extends AppCompatActivity {
}
