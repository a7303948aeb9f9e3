/*
 * Navigation directions for the global start-login-flow action, carrying one boolean argument,
 * showSkipButton, that is set to true at construction. getArguments copies the flag into the
 * Bundle that navigation passes to the destination. equals, hashCode and toString all depend on
 * the flag alone besides the fixed action id.
 */
package app.map;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.welravel.R;

import java.util.HashMap;

public final class StartLoginFlowAction implements NavDirections
{
    public final HashMap arguments;
    
    public StartLoginFlowAction() {
        this.arguments = new HashMap();
        // Nothing in this class changes or removes the entry, so the flag is always present and
        // true.
        this.arguments.put("showSkipButton", true);
    }
    
    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("showSkipButton")) {
            bundle.putBoolean("showSkipButton", (boolean)this.arguments.get("showSkipButton"));
        }
        return bundle;
    }
    
    @Override
    public int getActionId() {
        return R.id.action_global_startLoginFlow;
    }
    
    public boolean getShowSkipButton() {
        // Unboxing would throw NullPointerException if the entry were missing.
        return (boolean)this.arguments.get("showSkipButton");
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final StartLoginFlowAction startLoginFlowAction = (StartLoginFlowAction)o;
        // Two instances are equal when both have the same class and the same flag value.
        return this.arguments.containsKey("showSkipButton") == startLoginFlowAction.arguments.containsKey("showSkipButton") && this.getShowSkipButton() == startLoginFlowAction.getShowSkipButton();
    }
    
    @Override
    public int hashCode() {
        // With the flag true this gives 31 * 32 + id, which is 992 plus the action id.
        return 31 * (31 + (this.getShowSkipButton() ? 1 : 0)) + R.id.action_global_startLoginFlow;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalStartLoginFlow(actionId=");
        sb.append(R.id.action_global_startLoginFlow);
        sb.append("){showSkipButton=");
        sb.append(this.getShowSkipButton());
        sb.append("}");
        return sb.toString();
    }
}
