/*
 * Immutable holder for one account's username, avatar and three counters, matching the columns of
 * the Users table.
 */
package com.bralario.real.managers;

/** One account as read from its profile page. */
public class UserData {
    public final String username;
    public final String avatar;
    public final int posts;
    public final int followers;
    public final int following;

    public UserData(String username, String avatar, int posts, int followers, int following) {
        this.username = username;
        this.avatar = avatar;
        this.posts = posts;
        this.followers = followers;
        this.following = following;
    }
}
