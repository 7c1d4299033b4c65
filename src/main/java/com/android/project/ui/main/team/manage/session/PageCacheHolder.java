package com.android.project.ui.main.team.manage.session;

import java.util.HashMap;
import java.util.Map;

/** Page caches of the team picture screens; TeamPictureFragment empties them when it resumes. */
public class PageCacheHolder {

    public static final Map<String, Object> cache = new HashMap<>();
}
