/*
 * Alarm counts for seven component fields: mq, kafka, es, redis, myql, oracle and mongo. All are
 * ints defaulting to zero. MResourceInfo repeats the same seven field names, adding tag and count.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MMidAlarmInfo {

	private int mq;
	private int kafka;
	private int es;
	private int redis;
	private int myql;
	private int oracle;
	private int mongo;
	public int getMq() {
		return mq;
	}
	public void setMq(int mq) {
		this.mq = mq;
	}
	public int getKafka() {
		return kafka;
	}
	public void setKafka(int kafka) {
		this.kafka = kafka;
	}
	public int getEs() {
		return es;
	}
	public void setEs(int es) {
		this.es = es;
	}
	public int getRedis() {
		return redis;
	}
	public void setRedis(int redis) {
		this.redis = redis;
	}
	public int getMyql() {
		return myql;
	}
	public void setMyql(int myql) {
		this.myql = myql;
	}
	public int getOracle() {
		return oracle;
	}
	public void setOracle(int oracle) {
		this.oracle = oracle;
	}
	public int getMongo() {
		return mongo;
	}
	public void setMongo(int mongo) {
		this.mongo = mongo;
	}
	
	
	
	
}
