/*
 * Extends BaseActivity, returning 0 as its layout id, with an empty initView.
 */
package com.example.tangs.ftkj.ui.acitity;

public class LetterActivity extends BaseActivity
{

    @Override
    public int getLayoutId()
    {
        return 0;
    }

    @Override
    public void initView()
    {
    }
}
