package garvefen.example.ducthang.contact;

/**
 * One row of the money table: the balance in BP, kept as text.
 */
public class Money {
    /**
     * Plain digits such as "300000000"; grouping is added only for display.
     */
    public String bp;

    public Money(String bp) {
        this.bp = bp;
    }
}
