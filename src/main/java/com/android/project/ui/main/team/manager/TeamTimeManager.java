package com.android.project.ui.main.team.manager;

/** "Now" in milliseconds for the team screens' validity checks, taken afresh on every getInstance(). */
public class TeamTimeManager {

    private static final TeamTimeManager instance = new TeamTimeManager();

    public long currentTime;

    public static TeamTimeManager getInstance() {
        instance.currentTime = System.currentTimeMillis();
        return instance;
    }
}
