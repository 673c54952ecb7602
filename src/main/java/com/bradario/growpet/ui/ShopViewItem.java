/*
 * Builds one row of the upgrade shop: a holder showing an icon, a name, and UPGRADE and GIVES
 * lines, three price blocks along the holder's lower edge, and five stars at the top right. The
 * free, price and super price blocks each sit in their own group, so each can be shown or hidden
 * as a whole. The stars start hidden until setStars shows them and colours how many are reached.
 * setUpgrade and setGives rewrite their labels with the same prefixes the constructor used.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;

public class ShopViewItem extends Group {
    public DarkImage holder;
    public DarkImage icon;
    public Label name;
    public Label upgrade;
    public Label gives;
    public DarkImage freeImage;
    public DarkImage freeHolder;
    public DarkImage priceImage;
    public DarkImage priceHolder;
    public Label price;
    public DarkImage superPriceImage;
    public DarkImage superPriceHolder;
    public Label superPrice;
    public Group freeGrp;
    public Group priceGrp;
    public Group superPriceGrp;

    /**
     * These prefixes are shared by the constructor and the setters, so both produce text such as
     * "UPGRADE 3".
     */
    private String UPGRADE_TEXT = "UPGRADE ";
    private String GIVES_TEXT = "GIVES ";

    Array<DarkImage> stars = new Array<>();

    public ShopViewItem(String iconName, String itemName, String upgradeStr, String givesStr, String priceStr, String superPriceStr) {
        holder = new DarkImage("shopitemback");
        icon = new DarkImage(iconName);

        name = new Label(itemName, LabelStyles.shopName30);
        upgrade = new Label(UPGRADE_TEXT + upgradeStr, LabelStyles.shopCountGives25);
        gives = new Label(GIVES_TEXT + givesStr, LabelStyles.shopCountGives25);

        freeHolder = new DarkImage("pan_freet");
        freeImage = new DarkImage("shopitemfree");
        priceHolder = new DarkImage("pan_forheart");
        priceImage = new DarkImage("shopitemprice");
        price = new Label(priceStr, LabelStyles.whiteFont30);

        superPriceHolder = new DarkImage("pan_fortopaz");
        superPriceImage = new DarkImage("shopitemsuperprice");
        superPrice = new Label(superPriceStr, LabelStyles.whiteFont30);

        for (int i = 0; i < 5; i++) {
            stars.add(new DarkImage("star"));
        }

        // The height adds half a price button plus 20 below the holder, because the price buttons
        // are centred on the holder's bottom edge and hang half below it.
        setSize(holder.getWidth(), holder.getHeight() + priceImage.getHeight() / 2 + 20);
        holder.setPosition(0, priceImage.getHeight() / 2 + 20);

        // Touches on the price labels fall through to the buttons beneath them.
        price.setTouchable(Touchable.disabled);
        superPrice.setTouchable(Touchable.disabled);
        price.setAlignment(Align.right);
        superPrice.setAlignment(Align.right);
        // Scaling and rotation of both buttons pivot on their centres.
        priceImage.setOrigin(Align.center);
        superPriceImage.setOrigin(Align.center);

        icon.setPosition(95, holder.getY(Align.center) + 13, Align.center);
        name.setPosition(icon.getX(Align.right) + 50, holder.getY(Align.top) - 23, Align.topLeft);
        // A label's y is its bottom, so each line's top starts 5 pixels above the bottom of the
        // line over it, which stacks name, upgrade and gives downward.
        upgrade.setPosition(name.getX(), name.getY() + 5, Align.topLeft);
        gives.setPosition(name.getX(), upgrade.getY() + 5, Align.topLeft);

        // The price blocks run right to left: the price button ends at the holder's right edge,
        // the super price button ends 20 left of it, and the free image ends 30 left of that, all
        // centred on the holder's bottom edge.
        priceImage.setPosition(holder.getX(Align.right), holder.getY(), Align.right);
        superPriceImage.setPosition(priceImage.getX() - 20, holder.getY(), Align.right);
        price.setPosition(priceImage.getX(Align.right) - 30, priceImage.getY(Align.center), Align.right);
        superPrice.setPosition(superPriceImage.getX(Align.right) - 30, superPriceImage.getY(Align.center), Align.right);
        freeImage.setPosition(superPriceImage.getX() - 30, superPriceImage.getY(Align.center), Align.right);
        priceHolder.setPosition(priceImage.getX(Align.center), priceImage.getY(Align.center), Align.center);
        superPriceHolder.setPosition(superPriceImage.getX(Align.center), superPriceImage.getY(Align.center), Align.center);
        freeHolder.setPosition(freeImage.getX(Align.center), freeImage.getY(Align.center), Align.center);

        DarkImage last = stars.peek();
        // The fifth star anchors the row: its right edge is 40 in from the holder's right, and it
        // is centred on the name's middle.
        last.setPosition(holder.getX(Align.right) - 40, name.getY(Align.center), Align.right);
        Vector2 lastPos = new Vector2(last.getX(Align.left), last.getY(Align.center));
        // remaining stars are laid out right to left, each ending where the previous one starts
        for (int i = stars.size - 2; i >= 0; i--) {
            DarkImage star = stars.get(i);
            star.setPosition(lastPos.x, lastPos.y, Align.right);
            lastPos.x = star.getX(Align.left);
        }

        freeGrp = new Group();
        freeGrp.addActor(freeHolder);
        freeGrp.addActor(freeImage);

        priceGrp = new Group();
        priceGrp.addActor(priceHolder);
        priceGrp.addActor(priceImage);
        priceGrp.addActor(price);

        superPriceGrp = new Group();
        superPriceGrp.addActor(superPriceHolder);
        superPriceGrp.addActor(superPriceImage);
        superPriceGrp.addActor(superPrice);

        addActor(holder);
        addActor(icon);
        addActor(name);
        addActor(upgrade);
        addActor(gives);
        addActor(priceGrp);
        addActor(superPriceGrp);
        addActor(freeGrp);
        for (DarkImage star : stars) {
            addActor(star);
            star.setVisible(false);
        }
    }

    public void setUpgrade(String value) {
        upgrade.setText(UPGRADE_TEXT + value);
    }

    public void setGives(String value) {
        gives.setText(GIVES_TEXT + value);
    }

    /**
     * Colours the stars by position: with value 3, the first three are white and the last two
     * blue; a value of 0 or less leaves all five blue, and 5 or more makes all white. The visible
     * flag applies to all five alike.
     */
    public void setStars(boolean visible, int value) {
        for (int i = 0; i < stars.size; i++) {
            DarkImage star = stars.get(i);
            boolean open = i + 1 <= value;
            star.setColor(open ? Color.WHITE : Color.BLUE);
            star.setVisible(visible);
        }
    }
}
