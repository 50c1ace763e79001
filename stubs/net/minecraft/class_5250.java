// Stand-in for Minecraft's MutableText: a literal with a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561
{
    private final String literal;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    public class_5250(String literal)
    {
        this.literal = literal;
    }

    public String getString()
    {
        StringBuilder text = new StringBuilder(literal);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    public class_2583 method_10866()
    {
        return style;
    }

    public List<class_2561> method_10855()
    {
        return siblings;
    }

    public class_5250 method_27692(class_124 formatting)
    {
        // Any formatting without a colour is taken as bold here, whereas the game applies each
        // formatting's own effect.
        style = formatting.rgb == null ? style.method_10982(true) : style.method_10977(formatting);
        return this;
    }

    public class_5250 method_27693(String literal)
    {
        return method_10852(class_2561.method_43470(literal));
    }

    public class_5250 method_10852(class_2561 sibling)
    {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_10862(class_2583 style)
    {
        this.style = style;
        return this;
    }
}
