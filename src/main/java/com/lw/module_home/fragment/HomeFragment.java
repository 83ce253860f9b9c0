package com.lw.module_home.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lw.commonsdk.core.RouterHub;

/** THROWAWAY (issue 5): stands for the home-cards issue's HomeFragment; deleted before the last commit. */
@Route(path = RouterHub.HOME_FRAGMENT)
public class HomeFragment extends Fragment {
}
