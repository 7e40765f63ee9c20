/*
 * Expandable list entry whose children are CataloBean items. It keeps a public title and id, with
 * title passed first to the constructor, and reports both its level and its item type as 1.
 */
package com.example.tangs.ftkj.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1Item extends AbstractExpandableItem<CataloBean> implements MultiItemEntity {

    public String id;
    public String title;
    public Level1Item(String title,String id) {
        this.id = id;
        this.title=title;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
