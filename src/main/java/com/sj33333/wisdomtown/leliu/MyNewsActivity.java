/*
 * Lists the stored favourites by title and opens the tapped one in WebActivity. The list is read
 * once when the screen is created, so changes made elsewhere show only after the screen is opened
 * again.
 */
package com.sj33333.wisdomtown.leliu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The favourite pages; a tap opens one.
 */
public class MyNewsActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_news;
    }

    @Override
    protected void initView() {
        Map<String, String> favors = AppUtil.getFavors(context);
        // keySet and values of the same LinkedHashMap iterate in the same order. Index i in urls
        // and in titles therefore belongs to the same favourite, and the adapter's row positions
        // match both lists.
        final List<String> urls = new ArrayList<>(favors.keySet());
        final List<String> titles = new ArrayList<>(favors.values());
        ListView listView = findViewById(R.id.lv_news);
        // tv_empty replaces the list when there are no favourites.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", urls.get(position));
                intent.putExtra("title", titles.get(position));
                startActivity(intent);
            }
        });
    }
}
