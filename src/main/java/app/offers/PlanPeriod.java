/*
 * Declaration order fixes the ordinals and the values() order: MONTHLY 0, YEARLY 1, WEEKLY 2.
 */
package app.offers;

/** How often a subscription plan is billed. */
public enum PlanPeriod {
    MONTHLY,
    YEARLY,
    WEEKLY
}
