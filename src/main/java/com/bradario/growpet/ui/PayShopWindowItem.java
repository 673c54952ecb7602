/*
 * Builds one row of the paid shop list as a group: a background holder carrying the item icon, a
 * title and a description, and a price button on the holder's lower right edge. The price holder,
 * button and label are gathered into priceGrp, so the price block can be moved or shown as one
 * actor. The public fields let the owner change texts or attach listeners later.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;

public class PayShopWindowItem extends Group {
    public DarkImage holder;
    public DarkImage icon;
    public Label title;
    public DarkImage priceImage;
    public DarkImage priceHolder;
    public Label price;
    public Group priceGrp;
    public Label desc;

    public PayShopWindowItem(String iconName, String itemName, String description, String priceStr) {
        holder = new DarkImage("shopitemback");
        icon = new DarkImage(iconName);

        priceHolder = new DarkImage("pan_forheart");
        priceImage = new DarkImage("but_formoney");
        price = new Label(priceStr, LabelStyles.whiteFont30);

        priceGrp = new Group();
        title = new Label(itemName, LabelStyles.shopName30);
        desc = new Label(description, LabelStyles.shopCountGives30);


        // The extra height below the holder makes room for the price button, which is centred on
        // the holder's bottom edge; with a button 80 high, the holder sits at y 60 and the button
        // spans y 20 to 100.
        setSize(holder.getWidth(), holder.getHeight() + priceImage.getHeight() / 2 + 20);
        holder.setPosition(0, priceImage.getHeight() / 2 + 20);
        price.setAlignment(Align.right);
        // Touches on the label pass through to the price button beneath it.
        price.setTouchable(Touchable.disabled);
        priceImage.setOrigin(Align.center);
        icon.setPosition(95, holder.getY(Align.center) + 13, Align.center);
        priceImage.setPosition(holder.getX(Align.right), holder.getY(), Align.right);
        price.setPosition(priceImage.getX(Align.right) - 30, priceImage.getY(Align.center), Align.right);
        priceHolder.setPosition(priceImage.getX(Align.center), priceImage.getY(Align.center), Align.center);


        title.setPosition(icon.getX(Align.right) + 50, holder.getY(Align.top) - 23, Align.topLeft);
        desc.setPosition(title.getX(), title.getY() + 5, Align.topLeft);


        priceGrp.addActor(priceHolder);
        priceGrp.addActor(priceImage);
        priceGrp.addActor(price);

        addActor(holder);
        addActor(icon);
        addActor(priceGrp);
        addActor(title);
        addActor(desc);
    }
}
