package listener;

import com.smart.oem.client.bean.AccountBean;

/**
 * What the saved-account picker tells the login screen.
 */
public interface AccountPickerListener {
    /** The last saved account was deleted. */
    void clear();

    /** After a delete, bean is the account now at index. */
    void lastFirst(Integer index, AccountBean bean);

    /** The user picked bean. */
    void selected(AccountBean bean);
}
