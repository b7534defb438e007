/*
 * Stands in for the continuity SDK's DeathListener (SDK internal, not in the tree): told when a
 * bound vendor service's binder dies.
 */
package common;

public interface DeathListener {
    void binderDied();
}
