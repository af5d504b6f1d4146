/*
 * Keeps one shared, eagerly built instance holding a leaderboard id and two flags, signed and
 * delay-posted, which callers read and set through getInstance; fields start at zero and false.
 */
package com.talsavo.myengine.services;

public class LeaderboardManager
{
    private int id;
    private boolean isSigned;
    private boolean isDelayPosted;

    /**
     * Created once when the class loads, so getInstance never returns null.
     */
    private static final LeaderboardManager INSTANCE = new LeaderboardManager();

    public static LeaderboardManager getInstance()
    {
        return INSTANCE;
    }

    public boolean isSigned()
    {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned)
    {
        this.isSigned = isSigned;
    }

    public boolean isDelayPosted()
    {
        return isDelayPosted;
    }

    public void setIsDelayPosted(boolean isDelayed)
    {
        isDelayPosted = isDelayed;
    }

    public void setID(int pId)
    {
        id = pId;
    }

    public int getID()
    {
        return id;
    }
}
