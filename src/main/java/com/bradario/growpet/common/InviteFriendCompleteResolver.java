/*
 * Holds the game model and triggers the upgrade on its social helper once an invite completes.
 */
package com.bradario.growpet.common;

import com.bradario.growpet.model.Model;

public class InviteFriendCompleteResolver {
    Model model;

    public InviteFriendCompleteResolver(Model model) {
        this.model = model;
    }

    //invite friend complete, so do upgrade
    public void onInviteFriendComplete(){
        model.socialHelper.doUpgrade();
    }

}
