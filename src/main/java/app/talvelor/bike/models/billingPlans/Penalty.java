package app.talvelor.bike.models.billingPlans;

import java.io.Serializable;

/**
 * The penalty part of a billing plan; nothing reads its fields yet. Serializable like the plan.
 */
public class Penalty implements Serializable {
}
