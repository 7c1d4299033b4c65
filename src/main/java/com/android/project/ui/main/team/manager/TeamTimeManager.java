package com.android.project.ui.main.team.manager;

/**
 * "Now" in ms, against which a status's validityTime is compared; read fresh on each getInstance().
 */
public class TeamTimeManager {

    private static final TeamTimeManager sInstance = new TeamTimeManager();

    public long currentTime;

    public static TeamTimeManager getInstance() {
        sInstance.currentTime = System.currentTimeMillis();
        return sInstance;
    }
}
