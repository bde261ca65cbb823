package com.sj33333.wisdomtown.leliu.fragment;

/**
 * The second web tab: the same page as WebFragment under its own name.
 */
public class WebFragmenInt2 extends WebFragment {
}
