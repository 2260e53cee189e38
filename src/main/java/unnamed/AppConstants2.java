/*
 * Defines settings constants computed once, from decoded strings, when the nested interface is
 * first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AppConstants2 {



    interface Settings2 {
        String textKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ;

        /**
         * The decoded digits plus 100000, so a decoded "5" would give 100005.
         */
        int numericCode = (Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000);;

    }

}
