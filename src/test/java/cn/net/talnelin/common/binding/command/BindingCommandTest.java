/*
 * This test checks which execute form each kind of BindingCommand answers.
 */
package cn.net.talnelin.common.binding.command;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BindingCommandTest {

    @Test
    public void actionAnswersExecuteAndConsumerAnswersExecuteWithValue() {
        List<Object> calls = new ArrayList<>();
        BindingCommand<Integer> action = new BindingCommand<>(() -> calls.add("action"));
        BindingCommand<Integer> consumer = new BindingCommand<>((BindingConsumer<Integer>) calls::add);

        action.execute();
        // An action ignores execute with a value, and a consumer ignores execute(), so calls ends
        // as ["action", 2].
        action.execute(1);
        consumer.execute(2);
        consumer.execute();

        assertEquals(List.of("action", 2), calls);
    }
}
